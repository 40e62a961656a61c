create table if not exists data_template_app (
	id varchar(64) primary key,
	name varchar(255),
	templateKey varchar(255),
	content clob,
	isDefault char(1)
);
